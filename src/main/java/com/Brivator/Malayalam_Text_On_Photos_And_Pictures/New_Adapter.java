/*
 * Serves a section's templates to a grid and filters them by name. The constructor copies the
 * given list into all, and shown then points at that same list. Each filter result replaces shown
 * while all never changes, so every query searches the whole section. getView binds a cell to the
 * item at that position in shown and makes a tap start Set_Photos with the item's drawable id and
 * uri.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The grid of one section: each cell shows a template's picture and name, and a tap opens it in
 * Set_Photos. The filter keeps the templates whose name contains the query, ignoring case.
 */
public class New_Adapter extends BaseAdapter implements Filterable {

	Context context;
	// Own copies: MainActivity clears and refills its list for each section.
	ArrayList<Categories> all;
	ArrayList<Categories> shown;

	public New_Adapter(Context context, ArrayList<Categories> list)
	{
		this.context = context;
		all = new ArrayList<Categories>(list);
		// Until the first filter result is published, shown and all are the same list.
		shown = all;
	}

	@Override
	public int getCount() { return shown.size(); }

	@Override
	public Categories getItem(int position) { return shown.get(position); }

	@Override
	public long getItemId(int position) { return position; }

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled cell is rebound in place; a new one is inflated only when none is offered.
		View cell = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
		final Categories item = getItem(position);
		((ImageView) cell.findViewById(R.id.image)).setImageResource(item.getImage());
		((TextView) cell.findViewById(R.id.name)).setText(item.getName());
		// The listener is set again on every bind, so a recycled cell opens the item it shows now,
		// not the one it showed before.
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, Set_Photos.class);
				i.putExtra("Actor_Image", item.getImage());
				i.putExtra("Actor_Text", item.getUrl());
				context.startActivity(i);
			}
		});
		return cell;
	}

	// One filter for the adapter, so that each query cancels the one before it.
	@Override
	public Filter getFilter()
	{
		return filter;
	}

	private final Filter filter = new Filter() {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// A null query becomes "", which every name contains, so clearing the search brings
			// back every item; "PHOTOS 1" becomes "photos 1" and so matches "Boys Photos 10".
			String query = constraint == null ? "" : constraint.toString().toLowerCase();
			ArrayList<Categories> found = new ArrayList<Categories>();
			for (Categories item : all) {
				if (item.getName().toLowerCase().contains(query)) {
					found.add(item);
				}
			}
			FilterResults results = new FilterResults();
			results.values = found;
			results.count = found.size();
			return results;
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void publishResults(CharSequence constraint, FilterResults results) {
			shown = (ArrayList<Categories>) results.values;
			notifyDataSetChanged();
		}
	};
}
