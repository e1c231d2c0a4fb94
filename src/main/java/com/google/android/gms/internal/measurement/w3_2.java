// Stands in for a minified merged class; as a type it is the base of the catfish analytics actions (q current page location, r package id).
package com.google.android.gms.internal.measurement;

public abstract class w3_2 {
    public abstract String q();

    public abstract String r();
}
