/*
 * Array adapter that draws each list row from the fontrow layout in the DroidSans typeface, which
 * is loaded from assets once per adapter. A newly inflated row keeps its label TextView as its
 * view tag, so a recycled row skips both the lookup and the font setup.
 */
package gartatia.application;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontableAdapter extends ArrayAdapter {
	
	String[] listContent;
	LayoutInflater inflater;
	Typeface font;
	Activity context;
	
	public FontableAdapter(Activity context, int textViewResourceId, Object[] objects)
	{
		super(context, textViewResourceId, objects);
		// Because of this cast, callers must pass a String[]; any other array type throws
		// ClassCastException here.
		listContent = (String[])objects;
		inflater = context.getLayoutInflater();
		font = Typeface.createFromAsset(context.getAssets(), "web/DroidSans.ttf");
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TextView holder;
		
	    if (convertView == null) 
		{
	        convertView = inflater.inflate(R.layout.fontrow, null);
	        holder = convertView.findViewById(R.id.label);
			convertView.setTag(holder);
			holder.setTypeface(font);
		}
		else 
		{
			holder = (TextView) convertView.getTag();
		}
	    
	    holder.setText((String)getItem(position));
	 
	    return convertView;
	}	

}
