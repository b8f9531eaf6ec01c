// Stand-in for the mediation adapter creator inside Google Mobile Ads (not served by any registry here): only the members this app calls. No ad is ever fetched, drawn or shown.
package c.d.b.a.e.a;

public class db {
}
