/*
 * Holds the payment channels in a static SparseArray keyed by numeric id, filled by loadOnline.
 * The server JSON supplies the core config for each id, then a raw XML resource overlays display
 * strings onto channels already present. refreshAvailability later enables or disables each stored
 * channel for a given amount. Because the array is static, constructing a registry or calling
 * loadOnline affects every caller, and the static methods need one of them to have created the
 * array first.
 */
package cn.m4399.recharge.provider;

import android.util.SparseArray;
import android.util.Xml;

import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.model.PayType;
import cn.m4399.recharge.model.PayTypeConfig;
import cn.m4399.recharge.utils.common.FtnnLog;
import cn.m4399.recharge.utils.common.FtnnRes;
import cn.m4399.recharge.utils.common.StringUtils;
import cn.m4399.recharge.utils.common.SystemUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 支付通道注册表
 */
public class PayTypeRegistry {
    // 保存支付通道的集合
    private static SparseArray<PayType> payTypes;

    public PayTypeRegistry() {
        // Replaces the shared static array, discarding any channels loaded earlier.
        payTypes = new SparseArray<PayType>();
    }

    /**
     * 动态刷新支付通道的可用性
     *
     * @param money 充值金额
     */
    public static void refreshAvailability(String money) {
        // 是否允许金额不在列表中（不超过最大值即可）
        boolean supportExcess = RechargeSettings.getSettings().isSupportExcess();

        int counter = payTypes.size();
        for (int i = 0; i < counter; i++) {
            PayType type = payTypes.valueAt(i);
            if (type != null) {
                // The amount is first checked against the channel's listed amounts by
                // StringUtils.match. Only when that fails and excess is allowed does the
                // upper-bound check in matchesRange decide.
                boolean able = StringUtils.match(money, type.config.moneyRange);
                if (!able && supportExcess) {
                    able = matchesRange(money, type.config.moneyRange);
                }

                type.setEnabled(able);
            }
        }

        logAll();
    }

    /**
     * 判断支付通道是否可用
     *
     * @param money 充值金额
     * @param range 支持的金额范围
     */
    private static boolean matchesRange(String money, String range) {
        // Example: range "10,30-100" splits into 10, 30 and 100, so max is 100. Money "150" is
        // rejected and "50" accepted even though it is not listed. Unparsable pieces fall back to
        // 1, max starts at 1, and money "0" or negative fails the lower bound.
        int cost = StringUtils.str2Int(money, 1);
        String[] rangeArr = range.split("[,\\-]");
        int max = 1;
        for (String s : rangeArr) {
            int top = StringUtils.str2Int(s, 1);
            if (top > max)
                max = top;
        }

        boolean availability = true;
        if (cost > max || cost < 1) {
            availability = false;
        }

        return availability;
    }

    private static void logAll() {
        int counter = payTypes.size();
        for (int i = 0; i < counter; i++) {
            FtnnLog.v(payTypes.valueAt(i));
        }
    }

    public static PayType getPayType(int id) {
        return payTypes.get(id);
    }

    public static PayType getPayTypeById(String id) {
        // An unparsable id becomes -1, which returns null unless a channel is stored under -1.
        int pid = StringUtils.str2Int(id, -1);
        return payTypes.get(pid, null);
    }

    public boolean loadOnline(JSONObject onlinePayTypes) {
        if (payTypes == null) {
            payTypes = new SparseArray<PayType>();
        }

        // 需要先在线，再加载本地
        boolean parsedOnline = parseOnline(onlinePayTypes);
        // loadLocal looks channels up by id, so the online pass must come first for the XML
        // strings to reach stored channels. Both steps run even if the online parse fails, and the
        // result is true only when both succeed.
        boolean loadedLocal = loadLocal();
        return parsedOnline && loadedLocal;
    }

    /**
     * 加载在线的支付通道的核心字段信息。
     */
    private boolean parseOnline(JSONObject onlinePayTypes) {
        boolean ok = false;
        try {
            Iterator<String> iter = onlinePayTypes.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // Null entries are skipped; a non-numeric key becomes -1 and goes through the same
                // filters.
                if (onlinePayTypes.isNull(key)) {
                    continue;
                }

                int onlineKey = StringUtils.str2Int(key, -1);

                // 短信类型只保留与设备短信类型一致的
                if (PayCONST.SMS_SET.contains(onlineKey)) {
                    // Ids in the SMS set other than the device's SMS type are dropped, so at most
                    // one id from that set is kept.
                    int sdkSmsType = SystemUtils.getSMSType(AppContext.getContext());
                    if (onlineKey != sdkSmsType) continue;
                }
                // Ids 82 and 0 are never registered.
                if (onlineKey == 82) {
                    continue;
                } else if (onlineKey == 0) {
                    continue;
                }

                JSONObject ot = onlinePayTypes.optJSONObject(key);
                PayTypeConfig config = new PayTypeConfig(ot);
                PayType paytype = new PayType(key, config);

                // A repeated id overwrites the earlier entry.
                payTypes.put(onlineKey, paytype);
            }
            // An exception ends the loop early; channels put before it remain, and false is
            // returned.
            ok = true;
        } catch (Exception e) {
            FtnnLog.e("Load recharging online sdk error: " + e.getMessage());
        }

        return ok;
    }

    /**
     * 加载本地的支付通道的信息。
     */
    private boolean loadLocal() {
        boolean ok = false;

        // openRawResource throws if the resource id does not resolve, and this happens before
        // either try block.
        InputStream in = AppContext.getContext().getResources().openRawResource(getLocalRawId());
        XmlPullParser xmlParser = Xml.newPullParser();
        try {
            xmlParser.setInput(in, "UTF-8");
            ok = true;
        } catch (XmlPullParserException e) {
            FtnnLog.e("Create Xml pull paser error: " + e.getMessage());
        }

        // If the parser cannot take the stream, the stream is closed and false is returned without
        // parsing.
        if (!ok) {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing is left to read
            }
            return ok;
        }

        ok = false;
        try {
            int eventType = xmlParser.getEventType();

            PayType paytype = null;
            while (XmlPullParser.END_DOCUMENT != eventType) {
                // getName is null for non-tag events, so tag is used only under START_TAG.
                String tag = xmlParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tag.equalsIgnoreCase("paytype")) {
                            String id = xmlParser.getAttributeValue("", "id");
                            // The id "-1" stands for the extension SMS channel whenever
                            // PayCONST.SMS_EXTENTION is not -1, so its strings attach to that
                            // channel.
                            if ("-1".equals(id) && PayCONST.SMS_EXTENTION != -1) {
                                paytype = getPayType(PayCONST.SMS_EXTENTION);
                            } else {
                                paytype = getPayTypeById(id);
                            }

                            // 防御性编程
                            if (null == paytype) {
                                // An id absent from the online data gets a throwaway PayType. Its
                                // strings are read, but it is never put into payTypes.
                                paytype = new PayType(id, new PayTypeConfig());
                            }
                        } else if (tag.equalsIgnoreCase("shortname")) {
                            // Child tags need a preceding paytype tag; one that comes before it
                            // leaves paytype null, and the resulting exception ends parsing with
                            // false.
                            paytype.config.shortName = FtnnRes.RStringStr(xmlParser.nextText());
                        } else if (tag.equalsIgnoreCase("unit")) {
                            paytype.config.unit = FtnnRes.RStringStr(xmlParser.nextText());
                        } else if (tag.equalsIgnoreCase("page")) {
                            String title = xmlParser.getAttributeValue("", "title");
                            paytype.config.pageTitle = FtnnRes.RStringStr(title);
                        } else if (tag.equalsIgnoreCase("instructiron")) {
                            String insLink = xmlParser.getAttributeValue("", "insLink");
                            String insTitle = xmlParser.getAttributeValue("", "insTitle");

                            // Both attribute values are resolved through FtnnRes.RStringStr, like
                            // the other text fields.
                            paytype.config.insLink = FtnnRes.RStringStr(insLink);
                            paytype.config.insTitle = FtnnRes.RStringStr(insTitle);
                        } else if (tag.equalsIgnoreCase("telephone")) {
                            paytype.config.telephone = FtnnRes.RStringStr(xmlParser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                        break;
                }
                eventType = xmlParser.next();
            }
            ok = true;
        } catch (Exception e) {
            FtnnLog.e("Load recharging local config error: " + e.getMessage());
        }
        // The stream is closed whether parsing succeeded or not.
        try {
            in.close();
        } catch (IOException ignored) {
            // nothing is left to read
        }

        return ok;
    }

    private int getLocalRawId() {
        // Resolves the raw resource id by name at runtime.
        return FtnnRes.R("m4399_rec_paytype", "raw");
    }
}
