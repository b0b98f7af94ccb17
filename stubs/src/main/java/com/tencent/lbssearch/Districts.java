// Stand-in for the Tencent location search SDK (com.tencent.lbssearch, not served by any registry):
// the small gazetteer the stand-in geocodes with, in place of Tencent's web service. It holds the
// county-level districts of the app's region picker (assets/address.json) with the approximate
// position of each district's seat.
package com.tencent.lbssearch;

import java.util.ArrayList;
import java.util.List;

final class Districts {

    /** A district: its city and name ("" for a city without districts) and its seat. */
    static final class District {
        final String city;
        final String name;
        final double lat;
        final double lng;

        District(String city, String name, double lat, double lng) {
            this.city = city;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /** A point farther than this from every seat lies in no known district. */
    static final double MAX_DISTANCE_M = 60000;

    static final List<District> ALL = new ArrayList<>();

    private Districts() {
    }

    private static void add(String city, String table) {
        for (String entry : table.split(";")) {
            String[] f = entry.trim().split(" ");
            ALL.add(new District(city, f.length == 3 ? f[0] : "",
                    Double.parseDouble(f[f.length - 2]), Double.parseDouble(f[f.length - 1])));
        }
    }

    static {
        add("北京市", "东城区 39.9288 116.4160; 西城区 39.9123 116.3660; 朝阳区 39.9215 116.4431;"
                + " 丰台区 39.8585 116.2870; 石景山区 39.9056 116.2229; 海淀区 39.9593 116.2981;"
                + " 门头沟区 39.9405 116.1020; 房山区 39.7479 116.1432; 通州区 39.9098 116.6568;"
                + " 顺义区 40.1300 116.6546; 昌平区 40.2207 116.2312; 大兴区 39.7268 116.3414;"
                + " 怀柔区 40.3160 116.6317; 平谷区 40.1406 117.1210; 密云区 40.3769 116.8430;"
                + " 延庆区 40.4567 115.9748");
        add("上海市", "黄浦区 31.2317 121.4846; 徐汇区 31.1884 121.4365; 长宁区 31.2204 121.4243;"
                + " 静安区 31.2295 121.4480; 普陀区 31.2496 121.3973; 虹口区 31.2645 121.5054;"
                + " 杨浦区 31.2595 121.5260; 闵行区 31.1128 121.3817; 宝山区 31.4051 121.4891;"
                + " 嘉定区 31.3748 121.2656; 浦东新区 31.2214 121.5443; 金山区 30.7419 121.3419;"
                + " 松江区 31.0323 121.2277; 青浦区 31.1504 121.1243; 奉贤区 30.9179 121.4741;"
                + " 崇明区 31.6229 121.3975");
        add("广州市", "荔湾区 23.1259 113.2442; 越秀区 23.1289 113.2668; 海珠区 23.0838 113.3172;"
                + " 天河区 23.1246 113.3612; 白云区 23.1573 113.2731; 黄埔区 23.1064 113.4592;"
                + " 番禺区 22.9380 113.3838; 花都区 23.4039 113.2203; 南沙区 22.8016 113.5253;"
                + " 从化区 23.5486 113.5871; 增城区 23.2611 113.8108");
        add("深圳市", "罗湖区 22.5486 114.1315; 福田区 22.5223 114.0555; 南山区 22.5333 113.9304;"
                + " 宝安区 22.5554 113.8838; 龙岗区 22.7205 114.2468; 盐田区 22.5575 114.2364;"
                + " 龙华区 22.6969 114.0446; 坪山区 22.6908 114.3463; 光明区 22.7489 113.9358");
        add("珠海市", "香洲区 22.2664 113.5434; 斗门区 22.2092 113.2962; 金湾区 22.1470 113.3636");
        add("东莞市", "23.0207 113.7518");
        add("杭州市", "上城区 30.2425 120.1693; 拱墅区 30.3196 120.1419; 西湖区 30.2594 120.1299;"
                + " 滨江区 30.2084 120.2118; 萧山区 30.1837 120.2650; 余杭区 30.2730 119.9780;"
                + " 临平区 30.4210 120.2990; 钱塘区 30.3223 120.4931; 富阳区 30.0490 119.9600;"
                + " 临安区 30.2338 119.7247; 桐庐县 29.7970 119.6913; 淳安县 29.6044 119.0423;"
                + " 建德市 29.4747 119.2814");
        add("宁波市", "海曙区 29.8597 121.5508; 江北区 29.8868 121.5550; 北仑区 29.8992 121.8446;"
                + " 镇海区 29.9490 121.7162; 鄞州区 29.8170 121.5462; 奉化区 29.6554 121.4068;"
                + " 象山县 29.4768 121.8696; 宁海县 29.2880 121.4296; 余姚市 30.0373 121.1546;"
                + " 慈溪市 30.1696 121.2663");
        add("成都市", "锦江区 30.6560 104.0834; 青羊区 30.6739 104.0620; 金牛区 30.6913 104.0519;"
                + " 武侯区 30.6420 104.0430; 成华区 30.6600 104.1015; 龙泉驿区 30.5568 104.2746;"
                + " 青白江区 30.8784 104.2509; 新都区 30.8231 104.1588; 温江区 30.6828 103.8362;"
                + " 双流区 30.5744 103.9237; 郫都区 30.7955 103.9012; 新津区 30.4101 103.8111");
        add("绵阳市", "涪城区 31.4551 104.7567; 游仙区 31.4734 104.7661; 安州区 31.5347 104.5673;"
                + " 三台县 31.0957 105.0947; 盐亭县 31.2082 105.3897; 梓潼县 31.6354 105.1704;"
                + " 北川羌族自治县 31.6172 104.4680; 平武县 32.4095 104.5281; 江油市 31.7780 104.7453");
    }

    /** The district whose seat is nearest to the point, or null when none is within MAX_DISTANCE_M. */
    static District nearest(double lat, double lng) {
        District best = null;
        double bestDistance = MAX_DISTANCE_M;
        for (District d : ALL) {
            double distance = TencentSearch.haversine(lat, lng, d.lat, d.lng);
            if (distance <= bestDistance) {
                best = d;
                bestDistance = distance;
            }
        }
        return best;
    }

    /**
     * The district an address names: the one whose city and district names both occur in it
     * (the longest such names win), or a city without districts named in it; null otherwise.
     */
    static District named(String address) {
        District best = null;
        for (District d : ALL) {
            if (address.contains(d.city) && address.contains(d.name)
                    && (best == null || d.name.length() > best.name.length())) {
                best = d;
            }
        }
        return best;
    }
}
