// Configuration object, filled by the in-tree parser com.tornerix.androidsdk.a.a: a publisher uuid,
// b pixel URL, c event URL, d site name, e transaction URL, f user-data URL, h opt-out URL, i
// config polling on/off.
package com.tornerix.androidsdk.a;

public class b {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String h;
    public Boolean i;
}
