/*
 * Plain data holder with no logic: five private String fields that start null and change only
 * through their setters.
 */
package com.app.nylotteryresults.ModelesNY;

/**
 * One Win 4 draw: its numbers and its draw date, as text from the server.
 */
public class Win_4 {
    /**
     * n1 to n4 keep text as given, null included; no digit check or parsing happens here.
     */
    private String n1;
    private String n2;
    private String n3;
    private String n4;
    /**
     * tirage_du likewise takes any text.
     */
    private String tirage_du;

    public String getN1() {
        return n1;
    }

    public void setN1(String n1) {
        this.n1 = n1;
    }

    public String getN2() {
        return n2;
    }

    public void setN2(String n2) {
        this.n2 = n2;
    }

    public String getN3() {
        return n3;
    }

    public void setN3(String n3) {
        this.n3 = n3;
    }

    public String getN4() {
        return n4;
    }

    public void setN4(String n4) {
        this.n4 = n4;
    }

    public String getTirage_du() {
        return tirage_du;
    }

    public void setTirage_du(String tirage_du) {
        this.tirage_du = tirage_du;
    }
}
