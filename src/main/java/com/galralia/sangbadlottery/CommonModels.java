/*
 * Holds one record parsed from JSON by Gson; each private field is bound to the JSON key given in
 * its @SerializedName annotation. All fields are Strings with plain getters and setters and no
 * validation, so a key absent from the JSON leaves its field null, and callers must handle that.
 */
package com.galralia.sangbadlottery;

import com.google.gson.annotations.SerializedName;

public class CommonModels {
    /**
     * The annotation, not the Java field name, fixes the JSON key, so a field can be renamed
     * safely but changing the annotated string breaks parsing of existing responses.
     */
    @SerializedName("dist_name_b")
    private String dist_name_b;

    @SerializedName("dist_name_e")
    private String dist_name_e;

    /**
     * The image fields, morning_img through bwin_img, are stored as the raw strings the server
     * sends; nothing here loads or checks them.
     */
    @SerializedName("morning_img")
    private String morning_img;

    @SerializedName("day_img")
    private String day_img;

    @SerializedName("evening_img")
    private String evening_img;

    @SerializedName("bumper_img")
    private String bumper_img;

    @SerializedName("win_img")
    private String win_img;

    @SerializedName("bwin_img")
    private String bwin_img;

    /**
     * Kept as a String, so numeric-looking values such as this code, the times and the price are
     * compared and displayed as text and never parsed here.
     */
    @SerializedName("dist_code")
    private String dist_code;

    @SerializedName("draw_name")
    private String draw_name;

    @SerializedName("draw_time")
    private String draw_time;

    /**
     * The win_ and bwin_ fields form two parallel groups, each with add, name and num values plus
     * a matching image field above.
     */
    @SerializedName("win_add")
    private String win_add;

    @SerializedName("win_name")
    private String win_name;

    @SerializedName("win_num")
    private String win_num;

    @SerializedName("bwin_add")
    private String bwin_add;

    @SerializedName("bwin_name")
    private String bwin_name;

    @SerializedName("bwin_num")
    private String bwin_num;

    @SerializedName("win_type")
    private String win_type;

    /**
     * Gson's String adapter also accepts a JSON number here and stores its text, so the server may
     * send the price either quoted or unquoted.
     */
    @SerializedName("price")
    private String price;



    /**
     * Each getter returns the stored reference unchanged, which is null when the key was missing
     * from the JSON.
     */
    public String getDist_name_b() {
        return dist_name_b;
    }

    public String getDist_name_e() {
        return dist_name_e;
    }

    public String getMorning_img() {
        return morning_img;
    }

    public String getDay_img() {
        return day_img;
    }

    public String getEvening_img() {return evening_img;}

    public String getBumper_img() {return bumper_img;}

    public String getWin_img() {
        return win_img;
    }

    public String getBwin_img() {
        return bwin_img;
    }


    public String getDist_code() {
        return dist_code;
    }

    public String getDraw_name() {
        return draw_name;
    }

    public String getDraw_time() {
        return draw_time;
    }

    public String getWin_add() {
        return win_add;
    }

    public String getWin_name() {
        return win_name;
    }

    public String getWin_num() {
        return win_num;
    }

    public String getBwin_add() {
        return bwin_add;
    }

    public String getBwin_name() {
        return bwin_name;
    }

    public String getBwin_num() {
        return bwin_num;
    }

    public String getWin_type() {
        return win_type;
    }
    public String getPrice() {
        return price;
    }


    /**
     * The setters overwrite their fields without checks, so a record can be filled in or changed
     * in code after Gson has parsed it.
     */
    public void setDist_name_b(String dist_name_b) {
        this.dist_name_b = dist_name_b;
    }

    public void setDist_name_e(String dist_name_e) {
        this.dist_name_e = dist_name_e;
    }

    public void setMorning_img(String morning_img) {
        this.morning_img = morning_img;
    }

    public void setDay_img(String day_img) {this.day_img  =day_img;}

    public void setEvening_img(String evening_img) {this.evening_img  =evening_img;}

    public void setBumper_img(String bumper_img) {this.bumper_img  =bumper_img;}

    public void setWin_img(String win_img) {this.win_img  =win_img;}

    public void setBwin_img(String bwin_img) {this.bwin_img  =bwin_img;}

    public void setDist_code(String dist_code) {
        this.dist_code = dist_code;
    }

    public void setDraw_name(String draw_name) {
        this.draw_name = draw_name;
    }

    public void setDraw_time(String draw_time) {
        this.draw_time = draw_time;
    }

    public void setWin_add(String win_add) {
        this.win_add = win_add;
    }

    public void setWin_name(String win_name) {
        this.win_name = win_name;
    }

    public void setWin_num(String win_num) {
        this.win_num = win_num;
    }

    public void setBwin_add(String bwin_add) {
        this.bwin_add = bwin_add;
    }

    public void setBwin_name(String bwin_name) {
        this.bwin_name = bwin_name;
    }

    public void setBwin_num(String bwin_num) {
        this.bwin_num = bwin_num;
    }

    public void setWin_type(String win_type) {
        this.win_type = win_type;
    }
    /**
     * Like every setter here, it accepts null, and the matching getter then returns null.
     */
    public void setPrice(String price) {
        this.price = price;
    }

}
