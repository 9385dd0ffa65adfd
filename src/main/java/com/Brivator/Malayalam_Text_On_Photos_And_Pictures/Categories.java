/*
 * Holds one template's display name, drawable resource id and uri string, set once by the
 * constructor and only read afterwards.
 */
package com.Brivator.Malayalam_Text_On_Photos_And_Pictures;

/** One template picture of a section: its name, its drawable and its resource uri string. */
public class Categories {

	String name;
	int image;
	String url;

	public Categories(String name, int image, String url)
	{
		this.name = name;
		this.image = image;
		this.url = url;
	}

	public String getName() { return name; }

	public int getImage() { return image; }

	public String getUrl() { return url; }
}
