/*
 * Stand-in for AMap's POI search (com.amap.api:search 7.9.0, whose PoiSearch asks AMap's servers;
 * this class comes before the jar on the class path). It searches a small set of places it holds:
 * a place matches when its name or type holds one of the query's keywords ('|' between them), its
 * type holds one of the query's types (where given) and it lies inside the bound (where set);
 * the hits come sorted by distance from the bound's centre, one page of them, to the listener on
 * the main thread with code 1000.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.RouteSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {

    /** name, address, type, latitude, longitude: places in Suzhou (made up) */
    private static final Object[][] PLACES = {
            {"苏州示例精神卫生中心", "姑苏区示例路1号", "医院", 31.3050, 120.5900},
            {"示例心理咨询工作室", "工业园区示例街8号", "工作室", 31.3160, 120.6720},
            {"苏州示例人民医院", "姑苏区示例大道99号", "医院", 31.2950, 120.6100},
            {"示例医院停车场", "相城区示例路2号", "停车场", 31.6150, 120.4790},
            {"示例银行相城支行", "相城区示例路6号", "银行", 31.6120, 120.4740},
            {"示例便利店", "相城区示例路9号", "便利店", 31.6160, 120.4800},
            {"示例餐厅", "相城区示例路12号", "餐饮", 31.6130, 120.4760},
    };

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        /**
         * The city is kept only for getCity and plays no part in matching here, whereas the real
         * search sends it to AMap's servers to set the area searched.
         */
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radius;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> hits = new ArrayList<>();
        for (Object[] place : PLACES) {
            String name = (String) place[0];
            String type = (String) place[2];
            LatLonPoint point = new LatLonPoint((Double) place[3], (Double) place[4]);
            int distance = bound == null ? 0 : (int) RouteSearch.distance(bound.getCenter(), point);
            if (anyIn(query.getQueryString(), name + type)
                    && (query.getCategory() == null || query.getCategory().isEmpty() || anyIn(query.getCategory(), type))
                    && (bound == null || distance <= bound.getRange())) {
                PoiItem item = new PoiItem(String.valueOf(hits.size() + 1), point, name, (String) place[1]);
                item.setTypeDes(type);
                item.setDistance(distance);
                hits.add(item);
            }
        }
        if (bound == null || bound.isDistanceSort()) {
            Collections.sort(hits, Comparator.comparingInt(PoiItem::getDistance));
        }
        int from = Math.min(hits.size(), query.getPageNum() * query.getPageSize());
        ArrayList<PoiItem> page = new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + query.getPageSize())));
        int pageCount = (hits.size() + query.getPageSize() - 1) / query.getPageSize();
        PoiResult result = PoiResult.createPagedResult(query, bound, new ArrayList<>(), new ArrayList<>(),
                query.getPageSize(), pageCount, page);
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, 1000);
            }
        });
    }

    private static boolean anyIn(String words, String text) {
        for (String word : words.split("\\|")) {
            if (!word.isEmpty() && text.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
