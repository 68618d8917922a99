/*
 * Mutable holder for one purchase request: the goods' identity, name and detail, price, currency
 * amount, several tool aliases, the order id and the payment flags, all exposed through plain
 * getters and setters. Agent4399 reads id, price, good_name and pay_order_id from the instance its
 * base class holds, both to start a recharge and to report the outcome. Those fields must
 * therefore be filled before a payment starts. toString lists every field except id.
 */
package com.beldevia.natives;

public class MTPayData {

    /**
     * Returned as the id key of the JSON result sent through CallUnityFunc.onPayFinish, and used
     * in the pay_<id> statistics keys.
     */
    private int id;
    /**
     * Agent4399 divides this by 100 with integer division before passing it to the recharge call,
     * so 600 becomes "6".
     */
    private int price;
    private String good_id;
    /**
     * Passed to the recharge call as the product name.
     */
    private String good_name;
    private String good_detail;
    private int virtual_currency;
    private String mg_tool_alias;
    private String wo_tool_alias;
    private String eg_tool_alias;
    private String qd_tool_alias;
    /**
     * Passed as the order id to the recharge call, and later to Statistics.onChargeSuccess when
     * the goods are delivered.
     */
    private String pay_order_id;
    private boolean isSmsPay;
    private int user_id;
    private String Pay_type;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getGood_detail() {
        return good_detail;
    }

    public void setGood_detail(String good_detail) {
        this.good_detail = good_detail;
    }

    public int getVirtual_currency() {
        return virtual_currency;
    }

    public void setVirtual_currency(int virtual_currency) {
        this.virtual_currency = virtual_currency;
    }

    public String getMg_tool_alias() {
        return mg_tool_alias;
    }

    public void setMg_tool_alias(String mg_tool_alias) {
        this.mg_tool_alias = mg_tool_alias;
    }

    public String getWo_tool_alias() {
        return wo_tool_alias;
    }

    public void setWo_tool_alias(String wo_tool_alias) {
        this.wo_tool_alias = wo_tool_alias;
    }

    public String getEg_tool_alias() {
        return eg_tool_alias;
    }

    public void setEg_tool_alias(String eg_tool_alias) {
        this.eg_tool_alias = eg_tool_alias;
    }

    public String getQd_tool_alias() {
        return qd_tool_alias;
    }

    public void setQd_tool_alias(String qd_tool_alias) {
        this.qd_tool_alias = qd_tool_alias;
    }

    public String getPay_order_id() {
        return pay_order_id;
    }

    public void setPay_order_id(String pay_order_id) {
        this.pay_order_id = pay_order_id;
    }

    public boolean isSmsPay() {
        return isSmsPay;
    }

    /**
     * The setter drops the "is" prefix of the field name, which pairs it with the boolean getter
     * isSmsPay.
     */
    public void setSmsPay(boolean smsPay) {
        isSmsPay = smsPay;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPay_type() {
        return Pay_type;
    }

    public void setPay_type(String pay_type) {
        Pay_type = pay_type;
    }

    /**
     * Omits id, so two requests that differ only in id print identically.
     */
    @Override
    public String toString() {
        return "MTPayData{" +
                "price=" + price +
                ", good_id='" + good_id + '\'' +
                ", good_name='" + good_name + '\'' +
                ", good_detail='" + good_detail + '\'' +
                ", virtual_currency=" + virtual_currency +
                ", mg_tool_alias='" + mg_tool_alias + '\'' +
                ", wo_tool_alias='" + wo_tool_alias + '\'' +
                ", eg_tool_alias='" + eg_tool_alias + '\'' +
                ", qd_tool_alias='" + qd_tool_alias + '\'' +
                ", pay_order_id='" + pay_order_id + '\'' +
                ", isSmsPay=" + isSmsPay +
                ", user_id=" + user_id +
                ", Pay_type='" + Pay_type + '\'' +
                '}';
    }
}
