package gartatia.application;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The main menu, and the launcher: opens the book list or the search screen.
 */
public class MyTora extends Activity implements View.OnClickListener
{
	
	@ Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.main);
        
        findViewById(R.id.MenuExploreButton).setOnClickListener(this);
        findViewById(R.id.MenuSearchButton).setOnClickListener(this);
        setFont(this, R.id.MenuExploreButton);
        setFont(this, R.id.MenuSearchButton);
    }


	public void onClick(View v) {
		Intent i;
		if (v.getId() == R.id.MenuExploreButton)
			i = new Intent(this, BookNavigationActivity.class);
		else
			i = new Intent(this, SearchActivity.class);
		startActivity(i);
	}

	private static Typeface font;	// loaded on the first call, then shared

	/**
	 * Gives the TextView (or Button, EditText) with this id the DroidSans typeface from assets,
	 * the font FontableAdapter draws the lists with.
	 */
	public static void setFont(Activity activity, int id)
	{
		if (font == null)
			font = Typeface.createFromAsset(activity.getAssets(), "web/DroidSans.ttf");
		TextView tv = activity.findViewById(id);
		tv.setTypeface(font);
	}

}
