package com.parse;

/**
 * Parse keeps its set-up in static fields that outlive one Robolectric application; this clears
 * them so the next Application.onCreate can initialise Parse again.
 */
public class ParseReset {
	public static void reset() {
		try {
			Parse.destroy();
		} catch (RuntimeException e) {
			// Its command cache cannot read the network state here; the rest is reset below.
		}
		ParseCorePlugins.getInstance().reset();
		ParsePlugins.reset();
	}
}
