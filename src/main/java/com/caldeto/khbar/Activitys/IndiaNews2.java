package com.caldeto.khbar.Activitys;

/**
 * The news list that the drawer opens as "local news": the same screen as IndiaNews3.
 */
public class IndiaNews2 extends IndiaNews3 {
}
