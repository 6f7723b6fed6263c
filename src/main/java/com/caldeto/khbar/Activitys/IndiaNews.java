package com.caldeto.khbar.Activitys;

/**
 * The news list that the drawer opens as "news from across the country": the same screen as IndiaNews3.
 */
public class IndiaNews extends IndiaNews3 {
}
