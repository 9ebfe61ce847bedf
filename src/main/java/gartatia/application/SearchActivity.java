/*
 * Search screen with an on-screen letter keyboard that edits the search box and a search button
 * that checks the text. Valid text is saved as "searchString" in the "pref" preferences and
 * SearchResultsActivity is opened; invalid text shows an error dialog instead. The search button
 * turns unclickable on each tap. It becomes clickable again through the dialog's button, through
 * cancelling the dialog, or through onResume when the user comes back from the results.
 */
package gartatia.application;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class SearchActivity extends Activity 
{
	private View.OnClickListener searchButtonListener = new View.OnClickListener() 
	{
        public void onClick(View v)	
        {
    		SharedPreferences settings = getSharedPreferences("pref", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            EditText searchEditText = findViewById(R.id.SearchBox);
            Button searchButton = findViewById(R.id.searchButton);
            // Stays unclickable until the error dialog is closed or onResume runs, so
            // repeated taps cannot launch the search twice.
            searchButton.setClickable(false);
            // Only code 0 saves the text and starts the search. On that path the button stays
            // unclickable until onResume runs.
            int valid = validate(searchEditText.getText().toString());
            if (valid == 1)
            	alertbox("\u05e9\u05d2\u05d9\u05d0\u05d4","\u05d0\u05e0\u05d0 \u05d4\u05db\u05e0\u05e1 \u05de\u05d9\u05dc\u05ea \u05d7\u05d9\u05e4\u05d5\u05e9 \u05d1\u05e2\u05dc\u05ea 3 \u05d0\u05d5 \u05d9\u05d5\u05ea\u05e8 \u05d0\u05d5\u05ea\u05d9\u05d5\u05ea");
            else
            if (valid == 2)
            	alertbox("\u05e9\u05d2\u05d9\u05d0\u05d4","\u05d0\u05e0\u05d0 \u05d4\u05db\u05e0\u05e1 \u05d0\u05d5\u05ea\u05d9\u05d5\u05ea \u05e2\u05d1\u05e8\u05d9\u05d5\u05ea \u05d1\u05dc\u05d1\u05d3 \u05dc\u05de\u05d9\u05dc\u05ea \u05d4\u05d7\u05d9\u05e4\u05d5\u05e9");
            else
            {
	            editor.putString("searchString",searchEditText.getText().toString());
	            editor.commit();
	            Intent i = new Intent(SearchActivity.this, SearchResultsActivity.class);	
	    		startActivity(i);
            }
            
        }
    };
	private View.OnClickListener letterButtonListener = new View.OnClickListener() 
	{
		public void onClick(View v)
		{
			Button b = (Button) v;
			EditText searchEditText = findViewById(R.id.SearchBox);
			// Space and delete are told apart by comparing the tapped view with the views found by
			// id; any other key counts as a letter.
			if ((b == findViewById(R.id.b_space)) || (b == findViewById(R.id.b_del)))
			{
				if (b == findViewById(R.id.b_space))
					searchEditText.setText(searchEditText.getText() + " ");
				else
					if (b == findViewById(R.id.b_del))
					{
						String cap = searchEditText.getText().toString();
						// Delete on an empty box leaves it empty instead of calling substring with
						// a negative end.
						if (cap.length() > 0)
							cap = cap.substring(0, cap.length()-1);
						searchEditText.setText(cap);
					}
			}
			else	// a letter button: append its text
				{
				searchEditText.setText("" + searchEditText.getText() + b.getText());
				}
		}
	};
	/**
	 * Shows a cancelable dialog with one neutral button. Both ways of closing it make the search
	 * button clickable again, because the search listener disabled it.
	 */
	protected void alertbox(String title, String mymessage)
	{
		     new AlertDialog.Builder(this)
		        .setMessage(mymessage)
		        .setTitle(title)
		        .setCancelable(true)
		        .setNeutralButton("\u05e0\u05e1\u05d4 \u05e9\u05d5\u05d1",
		           new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int whichButton){
		          findViewById(R.id.searchButton).setClickable(true);
		          }
		          })
		        .setOnCancelListener(new DialogInterface.OnCancelListener() {
		          // Closing the dialog with back or outside it re-enables the button too.
		          public void onCancel(DialogInterface dialog){
		          findViewById(R.id.searchButton).setClickable(true);
		          }
		          })
		         .show();
	}

	/**
	 * Returns 1 for fewer than three characters, e.g. "ab". Returns 2 if any character is a square
	 * bracket, a backtick, an angle bracket or a lowercase ASCII letter, e.g. "abc". Otherwise
	 * returns 0, so uppercase Latin letters and digits pass.
	 */
	private int validate(String str)
	{
		if (str.length() < 3)
			return 1;
		for (int i=0;i<str.length();i++)
			if ((str.charAt(i) == ']') || (str.charAt(i) == '[') || (str.charAt(i) == '`') || (str.charAt(i) == '<') || (str.charAt(i) == '>') || ((str.charAt(i) >= 'a') && (str.charAt(i) <= 'z')))
				return 2;
		return 0;
	}	
	
	@Override
    protected void onResume() {
        super.onResume();
        Button searchButton = findViewById(R.id.searchButton);
        // onResume also runs right after onCreate, so the button is clickable on first display as
        // well as on return from the results.
        if (searchButton != null)
        	searchButton.setClickable(true);
    }	
	
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);

        Button searchButton = findViewById(R.id.searchButton);
        searchButton.setClickable(true);
        searchButton.setOnClickListener(searchButtonListener);
        MyTora.setFont(this, R.id.searchButton);
        MyTora.setFont(this, R.id.searchTextView);
        MyTora.setFont(this, R.id.SearchBox);

        // b_u=0x7f05000f through b_del=0x7f05002b is 29 ids, and all of them are keyboard Buttons.
        // aapt reassigns ids, so a new view id landing in this range would fail as a Button.
        for (int i=R.id.b_u;i<=R.id.b_del;i++)	// all keyboard button ids lie between b_u and b_del
        {
        	// Every key shares letterButtonListener, which separates space and delete from letters
        	// by view identity.
        	MyTora.setFont(this, i);
        	Button lb = findViewById(i);
        	lb.setOnClickListener(letterButtonListener);
        }
    }
}
