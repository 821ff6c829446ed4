package com.ixvotec.pay;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品表，assets/product_info.csv：一行一个商品，第0列是游戏的商品id，之后各列是各渠道的商品代码
 * （第6列小米），最后一列是价格标签。以 # 开头的行是注释。
 */
public class ProductInfoGenerator {
    private static final String TABLE = "product_info.csv";
    private static final List<String[]> sRows = new ArrayList<>();
    private static final Map<String, ProductInfo> sInfos = new HashMap<>();
    private static int sColumn;

    /**
     * Loads the table; column is the one the current channel's codes are in.
     */
    public static void setInfodataFromAsset(Context context, int column) {
        sColumn = column;
        sRows.clear();
        try (BufferedReader br = new BufferedReader(
                new InputStreamReader(context.getAssets().open(TABLE), "UTF-8"))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    sRows.add(line.split(",", -1));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The channel's code of a game product id; null for an unknown id.
     */
    public static String getRawProductId(String productId) {
        for (String[] row : sRows) {
            if (row[0].equals(productId)) {
                return row[sColumn];
            }
        }
        return null;
    }

    /**
     * The game product id of a channel's code; null for an unknown code.
     */
    public static String getProductId(String rawProductId) {
        for (String[] row : sRows) {
            if (row[sColumn].equals(rawProductId)) {
                return row[0];
            }
        }
        return null;
    }

    public static void generateProductInfo() {
        sInfos.clear();
        for (String[] row : sRows) {
            sInfos.put(row[0], new ProductInfo(row[0], row[sColumn], row[row.length - 1]));
        }
    }

    /**
     * The generated info of a game product id; null before generateProductInfo or for an unknown id.
     */
    public static ProductInfo getProductInfo(String productId) {
        return sInfos.get(productId);
    }
}
