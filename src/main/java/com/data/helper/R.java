package com.data.helper;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f02002e;
    }
    public static final class string {
    	 public static final int parse_app_id = 0x7f070001;
    	 public static final int parse_client_key = 0x7f070002;
    	 public static final int app_name = 0x7f070000;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
    }
    public static final class xml {
        public static final int global_tracker = 0x7f050000;
    }
}
