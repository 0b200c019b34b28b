/*
 * Holds ad slot lists keyed by number, each in a field named pos_ followed by that number, plus a
 * token and a numeric code. TUtils.get finds a list by building the field name pos_<type> and
 * reading it by reflection. That makes the field names themselves the lookup keys, and the getters
 * and setters are not on that path. TUtils reads the one shared instance kept in TUtils.INSTANCE.
 */
package com.valsator.base;

import java.util.List;

public class AdConfig {

    /**
     * Stored and returned as is; no shown code reads userToken or code.
     */
    private String userToken;
    private int code;
    /**
     * Renaming or removing any pos_ field changes which type numbers TUtils.get can resolve. A
     * number with no matching field throws NoSuchFieldException inside get, which is caught and
     * turned into null. A new slot needs only a field named pos_<number>: for example, a pos_5
     * field would make get(5) work without touching TUtils.
     */
    private List<AdPlacement> pos_1;
    private List<AdPlacement> pos_18;
    private List<AdPlacement> pos_22;
    private List<AdPlacement> pos_59;
    private List<AdPlacement> pos_67;
    private List<AdPlacement> pos_78;
    private List<AdPlacement> pos_189;
    private List<AdPlacement> pos_190;
    private List<AdPlacement> pos_195;
    private List<AdPlacement> pos_200;
    private List<AdPlacement> pos_202;
    private List<AdPlacement> pos_222;
    private List<AdPlacement> pos_388;
    private List<AdPlacement> pos_389;

    /**
     * Getters and setters follow no numeric order; the set of pos_ fields, not these methods,
     * defines which slots are supported.
     */
    public List<AdPlacement> getPos_1() {
        return pos_1;
    }

    public void setPos_1(List<AdPlacement> pos_1) {
        this.pos_1 = pos_1;
    }

    public List<AdPlacement> getPos_195() {
        return pos_195;
    }

    public List<AdPlacement> getPos_388() {
        return pos_388;
    }

    public void setPos_388(List<AdPlacement> pos_388) {
        this.pos_388 = pos_388;
    }

    public List<AdPlacement> getPos_389() {
        return pos_389;
    }

    public void setPos_389(List<AdPlacement> pos_389) {
        this.pos_389 = pos_389;
    }

    public void setPos_195(List<AdPlacement> pos_195) {
        this.pos_195 = pos_195;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public List<AdPlacement> getPos_222() {
        return pos_222;
    }

    public void setPos_222(List<AdPlacement> pos_222) {
        this.pos_222 = pos_222;
    }

    public List<AdPlacement> getPos_200() {
        return pos_200;
    }

    public void setPos_200(List<AdPlacement> pos_200) {
        this.pos_200 = pos_200;
    }

    public List<AdPlacement> getPos_22() {
        return pos_22;
    }

    public void setPos_22(List<AdPlacement> pos_22) {
        this.pos_22 = pos_22;
    }

    public List<AdPlacement> getPos_67() {
        return pos_67;
    }

    public void setPos_67(List<AdPlacement> pos_67) {
        this.pos_67 = pos_67;
    }

    public List<AdPlacement> getPos_189() {
        return pos_189;
    }

    public void setPos_189(List<AdPlacement> pos_189) {
        this.pos_189 = pos_189;
    }

    public List<AdPlacement> getPos_18() {
        return pos_18;
    }

    public void setPos_18(List<AdPlacement> pos_18) {
        this.pos_18 = pos_18;
    }

    public List<AdPlacement> getPos_78() {
        return pos_78;
    }

    public void setPos_78(List<AdPlacement> pos_78) {
        this.pos_78 = pos_78;
    }

    public List<AdPlacement> getPos_202() {
        return pos_202;
    }

    public void setPos_202(List<AdPlacement> pos_202) {
        this.pos_202 = pos_202;
    }

    public List<AdPlacement> getPos_59() {
        return pos_59;
    }

    public void setPos_59(List<AdPlacement> pos_59) {
        this.pos_59 = pos_59;
    }

    public List<AdPlacement> getPos_190() {
        return pos_190;
    }

    public void setPos_190(List<AdPlacement> pos_190) {
        this.pos_190 = pos_190;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
