/*
 * Turns a numbered ad slot from the shared AdConfig into a list of AdUnit objects. get picks the
 * slot by reflection, and toUnits copies each AdPlacement into a new AdUnit. INSTANCE must be
 * assigned before get can return anything.
 */
package com.valsator.base;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TUtils {

    public static AdConfig INSTANCE;

    /**
     * For example, get(22) reads pos_22. Null comes back for a missing INSTANCE, an unknown
     * number, a null or empty list, or any failure; get never returns an empty list.
     */
    public static List<AdUnit> get(int type) {
        try {
            if (null == INSTANCE) {
                return null;
            }
            // 按字段名 pos_<type> 反射取出对应广告位列表
            Field field = AdConfig.class.getDeclaredField("pos_" + type);
            field.setAccessible(true);
            Object obj = field.get(INSTANCE);
            if (null == obj) {
                return null;
            }
            List<AdPlacement> placements = (List<AdPlacement>) obj;
            if (placements == null || placements.size() == 0) {
                return null;
            }
            return toUnits(placements);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps input order. Unlike get, a null or empty input gives an empty list rather than null.
     */
    public static List<AdUnit> toUnits(List<AdPlacement> placements) {
        List<AdUnit> units = new ArrayList<AdUnit>();
        if (placements != null && placements.size() > 0) {
            for (AdPlacement placement : placements) {
                // Each call builds fresh units, so their showed flags start false.
                AdUnit unit = new AdUnit();
                unit.setAppName(placement.getAppName());
                unit.setAppPackage(placement.getAppPackage());
                unit.setBadge(placement.getBadge());
                unit.setClickLimit(placement.getClickLimit());
                unit.setDetail(placement.getDetail());
                unit.setDayLimit(placement.getDayLimit());
                unit.setIcon(placement.getIcon());
                unit.setLinkKey(placement.getLinkKey());
                unit.setItemWeight(placement.getItemWeight());
                unit.setConfigTag(placement.getConfigTag());
                unit.setSceneCode(placement.getSceneCode());
                unit.setSource(placement.getSource());
                unit.setStoreType(placement.getStoreType());
                units.add(unit);
            }
        }
        return units;
    }
}
