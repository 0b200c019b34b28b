package com.valsator.base;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TUtils {

    /**
     * Must be assigned before get is called; until then every get returns null.
     */
    public static AdConfig INSTANCE;

    /**
     * Returns null, never an empty list, for a missing config, an unknown type, or a null or empty
     * list. Otherwise it returns a new list of new units.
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
            List<AdPlacement> ppus = (List<AdPlacement>) obj;
            if (ppus == null || ppus.size() == 0) {
                return null;
            }
            return toUnits(ppus);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Null or empty input gives an empty list, not null. Each AdUnit is a new object, so changing
     * a unit never alters its placement.
     */
    public static List<AdUnit> toUnits(List<AdPlacement> ppus) {
        List<AdUnit> units = new ArrayList<AdUnit>();
        if (ppus != null && ppus.size() > 0) {
            for (AdPlacement ppu : ppus) {
                AdUnit unit = new AdUnit();
                unit.setAppName(ppu.getAppName());
                unit.setAppPackage(ppu.getAppPackage());
                unit.setBadge(ppu.getBadge());
                unit.setClickLimit(ppu.getClickLimit());
                unit.setDetail(ppu.getDetail());
                unit.setDayLimit(ppu.getDayLimit());
                unit.setIcon(ppu.getIcon());
                unit.setLinkKey(ppu.getLinkKey());
                unit.setItemWeight(ppu.getItemWeight());
                unit.setConfigTag(ppu.getConfigTag());
                unit.setSceneCode(ppu.getSceneCode());
                unit.setSource(ppu.getSource());
                unit.setStoreType(ppu.getStoreType());
                units.add(unit);
            }
        }
        return units;
    }
}
