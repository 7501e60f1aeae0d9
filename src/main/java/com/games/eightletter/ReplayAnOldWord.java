/*
 * Lists previously played words read from the database and, when one is tapped, passes that word's
 * shuffled letters, score, stored word and made-word data to GameScreen. onCreate builds the view
 * and calls populateList, which fills a list of maps for the list adapter. An empty result instead
 * shows a dialog that returns to HomeScreen. Each way out of the screen through the app sets the
 * field i before finishing, and onPause checks that field so background music stops only when the
 * screen is left some other way.
 */
package com.games.eightletter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.games.eightletter.mislogging.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ReplayAnOldWord extends Activity implements AdapterView.OnItemClickListener {
	
	/**
	 * Opened and closed around each query; shared by populateList, the empty-list dialog and
	 * onItemClick.
	 */
	DB_KeyAdapter dbkey = new DB_KeyAdapter(this);
	
	Typeface font,font1;
	
	TextView tvChar,tvSelectOldWord,tvScore,tvScoreGot;
	ListView lvOldWord;
	
	listviewAdapter adapter;
	int countWordMade = 0;
	/**
	 * One map per old word: cursor column 1 under "First", "SCORE: " plus column 3 under "Second",
	 * and column 4 under "Third".
	 */
	private ArrayList<HashMap> list;
	/**
	 * Zero-based row position; onItemClick queries with iPosition+1, so tapping the first row asks
	 * for id 1.
	 */
	private int iPosition = 0; // selected listview item index
	
	
	/**
	 * Stays null until a navigation intent is built; onPause uses a null value to decide that
	 * music must stop.
	 */
	Intent i;
	SoundPool soundPool;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_reply_on_old_word);
		
		
		//soundpool object created
		soundPool = new SoundPool(this); 
		
		// Get the reference of controls
				font = Typeface.createFromAsset(getApplicationContext().getAssets(),"Boopee.ttf");
				
				
				tvSelectOldWord = (TextView) findViewById(R.id.tvSelectOldWord);
				tvSelectOldWord.setTypeface(font);
				tvSelectOldWord.setText(R.string.select_old);
				tvSelectOldWord.setTextColor(getResources().getColor(R.color.black));
				
				lvOldWord = (ListView)findViewById(R.id.listOldword);
				
				// Must run before the adapter is built, because it creates the list object the
				// adapter receives.
				populateList();
				
				adapter = new listviewAdapter(this, list);
				lvOldWord.setAdapter(adapter);
				
				// click listener for listview item
				lvOldWord.setOnItemClickListener(this);
				
				LogHelper.logScreenChange(this);
		
	}
	
	
	public void populateList() {
        list = new ArrayList<HashMap>();

       
        dbkey.open();
        Cursor curGetOldWord = dbkey.getOldWord();
        
       if(curGetOldWord != null)
       {
    	   if (curGetOldWord.moveToFirst()) {
               do {
                     // adding word with id
                     HashMap temp = new HashMap();

                     temp.put("First", curGetOldWord.getString(1));
                     temp.put("Second", "SCORE: " + curGetOldWord.getString(3));
                     temp.put("Third", curGetOldWord.getString(4));

                     list.add(temp);
                    } while (curGetOldWord.moveToNext());
               }
               curGetOldWord.close();
               dbkey.close();
       }
        
        // no word in table then show error dialog
        if(list.isEmpty())
        {
        	// The adapter is still built afterwards, over the empty list, while this dialog is
        	// showing.
        	EmptyListDialog();
        }
        
    }
	
	
	 public void EmptyListDialog()
	    {
	     AlertDialog EmptyDialog = new AlertDialog.Builder(ReplayAnOldWord.this).create();
	     EmptyDialog.setTitle("Empty.!");
	     EmptyDialog.setMessage("No Word in old word List");
	     // OK closes the database, finishes and opens HomeScreen; assigning i keeps onPause from
	     // stopping the music during this switch.
	     EmptyDialog.setButton("OK", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int which) {
	        	 dbkey.close();
	             i = new Intent(ReplayAnOldWord.this, HomeScreen.class);
	             
	             finish();
	             startActivity(i);
	            }
	      });
	     // Outside taps cannot dismiss the dialog, so the screen is not left showing an empty
	     // list.
	     EmptyDialog.setCanceledOnTouchOutside(false);
	     EmptyDialog.show();
	    }
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.reply_on_old_word, menu);
		return true;
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// on listview item click play click sound
		if(soundPool.soundCheck() == 1)
		{
			soundPool.clickSound();
		}

		iPosition = position;
        
		// The shuffled word and score are read back from the tapped row's own views rather than
		// from the list.
		TextView tv1 = (TextView) view.findViewById(R.id.tvShuffledWord);
        TextView tv2 = (TextView) view.findViewById(R.id.tvScore);
        
       
        String shuffeledWord = tv1.getText().toString();
        String score = tv2.getText().toString();
        String clickedWord = null;
		String wordMade = null;
		
		dbkey.open();
		Cursor curWord = null;
        // Both branches query id iPosition+1. The first keeps only the first row, while the loop
        // keeps the last row's values. For example, tapping the third row (position 2) queries id
        // 3.
        if(iPosition == 0)
		{
        	curWord = dbkey.getClickedWord(iPosition+1);
			if (curWord != null) {  
				if (curWord.moveToFirst()) {
					   clickedWord = curWord.getString(0);
					   wordMade = curWord.getString(1);	
			        }
			     }
		}else
		{
			curWord = dbkey.getClickedWord(iPosition+1);
			
			 if (curWord != null) {  
				   if (curWord.moveToFirst()) {
					   do {     
						   clickedWord = curWord.getString(0);
						   wordMade = curWord.getString(1);	
			             } while (curWord.moveToNext());
			        }
			     }
		}
		// If the cursor is null or empty, wordMade and clickedWord go out as null. clickedId
		// carries the zero-based position as text.
		i = new Intent(ReplayAnOldWord.this, GameScreen.class);
		i.putExtra("shuffled_word", shuffeledWord);
		i.putExtra("score", score);
		i.putExtra("wordMade", wordMade);
		i.putExtra("clickedWord", clickedWord);
		i.putExtra("clickedId", String.valueOf(iPosition));
		finish();
        startActivity(i);
        dbkey.close();
        curWord.close();
	}
	
	/**
	 * Back goes explicitly to HomeScreen and sets i, so the music keeps playing across the switch.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
		boolean val = false;
	    if((keyCode == KeyEvent.KEYCODE_BACK))
	    	{
	 	    i=new Intent(ReplayAnOldWord.this, HomeScreen.class);
	 	    finish();
	    	startActivity(i);
	 	    val = true; 
	    	}
	    else
	    {
			val = super.onKeyDown(keyCode, event);
	    }
	     
	     return val;
	    
	   }
	
	protected void onResume() {
		super.onResume();
		
		// Music is restarted on every resume while sound is enabled.
		if(soundPool.soundCheck() == 1)
		{
			Intent music = new Intent(this,BackgroundSoundService.class);
			startService(music);
		}
		
	}
	
	 protected void onPause() {
		super.onPause();
		// i is null only when the screen is left without one of the in-app transitions, for
		// example by the home key, so the music is stopped then.
		if(i == null)
		{
		Intent music = new Intent(this,BackgroundSoundService.class);
		stopService(music);
		}
	 }


}
