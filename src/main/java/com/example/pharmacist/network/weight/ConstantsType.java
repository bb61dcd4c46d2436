/*
 * Defines numeric approval category codes 1 to 43 and maps each one to the Chinese title shown for
 * that kind of approval message. Each constant equals its suffix, so a raw number and its constant
 * select the same case. getOrderTitle is a stateless switch: several codes share one title, and
 * any code outside 1 to 43 keeps the default title.
 */
package com.example.pharmacist.network.weight;

public class ConstantsType {
    /**
     * Each constant's value equals its suffix, and getOrderTitle has a case for every one of them;
     * a new category needs both a constant here and a case below, or it falls back to the default
     * title.
     */
    public static final int categoryType1 =1;
    public static final int categoryType2 =2;
    public static final int categoryType3 =3;
    public static final int categoryType4 =4;
    public static final int categoryType5 =5;
    public static final int categoryType6 =6;
    public static final int categoryType7 =7;
    public static final int categoryType8 =8;
    public static final int categoryType9 =9;
    public static final int categoryType10 =10;
    public static final int categoryType11 =11;
    public static final int categoryType12 =12;
    public static final int categoryType13 =13;
    public static final int categoryType14 =14;
    public static final int categoryType15 =15;
    public static final int categoryType16 =16;
    public static final int categoryType17 =17;
    public static final int categoryType18 =18;
    public static final int categoryType19 =19;
    public static final int categoryType20 =20;
    public static final int categoryType21 =21;
    public static final int categoryType22 =22;
    public static final int categoryType23 =23;
    public static final int categoryType24 =24;
    public static final int categoryType25 =25;
    public static final int categoryType26 =26;
    public static final int categoryType27 =27;
    public static final int categoryType28 =28;
    public static final int categoryType29 =29;
    public static final int categoryType30 =30;
    public static final int categoryType31 =31;
    public static final int categoryType32 =32;
    public static final int categoryType33 =33;
    public static final int categoryType34 =34;
    public static final int categoryType35 =35;
    public static final int categoryType36 =36;
    public static final int categoryType37 =37;
    public static final int categoryType38 =38;
    public static final int categoryType39 =39;
    public static final int categoryType40 =40;
    public static final int categoryType41 =41;
    public static final int categoryType42 =42;
    public static final int categoryType43 =43;



    //审批消息类别
    public static String getOrderTitle(int type) {
        // Starts with the default title, which is returned unchanged for 0, negative numbers or
        // any code above 43 because the switch has no default branch; for example
        // getOrderTitle(44) returns "我的订单".
        String orderType = "我的订单";
        switch (type) {
            // Titles are not unique per code: the broad group titles repeat across several codes,
            // so a title cannot be mapped back to a single category.
            case ConstantsType.categoryType1:
                orderType = "合同相关审批";
                break;
            case ConstantsType.categoryType2:
                orderType = "回款相关审批";
                break;
            case ConstantsType.categoryType3:
                orderType = "新增一类客户";
                break;
            case ConstantsType.categoryType4:
                // The same title is also used by codes 14, 41, 42 and 43, so all five display
                // identically.
                orderType = "公海池相关审批";
                break;
            case ConstantsType.categoryType5:
                orderType = "联系人相关审批";
                break;
            case ConstantsType.categoryType6:
                orderType = "商机相关审批";
                break;
            case ConstantsType.categoryType7:
                // Codes 7, 19, 28, 29, 37 and 38 all yield this project approval title; for
                // example getOrderTitle(29) falls through from case 28 and returns it.
                orderType = "项目相关审批";
                break;
            case ConstantsType.categoryType8:
                orderType = "报价单相关审批";
                break;
            case ConstantsType.categoryType9:
                orderType = "订单相关审批";
                break;
            case ConstantsType.categoryType10:
                orderType = "产品";
                break;
            case ConstantsType.categoryType11:
                orderType = "替换客户(分支内部)";
                break;
            // Codes 11 to 13 differ only in scope: within a branch, across branches, across
            // regions; 16 to 18 and 25 to 27 follow the same three-step pattern.
            case ConstantsType.categoryType12:
                orderType = "替换客户(跨分支)";
                break;
            case ConstantsType.categoryType13:
                orderType = "替换客户(跨区域)";
                break;
            case ConstantsType.categoryType14:
                orderType = "公海池相关审批";
                break;
            case ConstantsType.categoryType15:
                orderType = "新增其他类客户";
                break;
            case ConstantsType.categoryType16:
                orderType = "修改负责人(分支内部)";
                break;
            case ConstantsType.categoryType17:
                orderType = "修改负责人(跨分支)";
                break;
            case ConstantsType.categoryType18:
                orderType = "修改负责人(跨区域)";
                break;
            case ConstantsType.categoryType19:
                orderType = "项目相关审批";
                break;
            case ConstantsType.categoryType20:
                orderType = "修改客户类型（其他转一类）";
                break;
            case ConstantsType.categoryType21:
                orderType = "修改客户类型（一类转其他";
                break;
            case ConstantsType.categoryType22:
                orderType = "修改客户类型（同类型范围内）";
                break;
            case ConstantsType.categoryType23:
                orderType = "转无效客户 （一类客户转无效）";
                break;
            case ConstantsType.categoryType24:
                orderType = "客户编辑关键资料";
                break;
            case ConstantsType.categoryType25:
                orderType = "关联客户（分支内部）";
                break;
            case ConstantsType.categoryType26:
                orderType = "关联客户（跨分支）";
                break;
            case ConstantsType.categoryType27:
                orderType = "关联客户（跨区域）";
                break;
            // Stacked cases fall through to one assignment, so 28 and 29 share the project title
            // without repeating it.
            case ConstantsType.categoryType28:
            case ConstantsType.categoryType29:
                orderType = "项目相关审批";
                break;
            // Contact approvals appear under both 5 and 30, while 31 has its own title for voiding
            // a contact.
            case ConstantsType.categoryType30:
                orderType = "联系人相关审批";
                break;
            case ConstantsType.categoryType31:
                orderType = "作废联系人";
                break;
            // 32 and 33 reuse the quote approval title from code 8.
            case ConstantsType.categoryType32:
            case ConstantsType.categoryType33:
                orderType = "报价单相关审批";
                break;
            case ConstantsType.categoryType34:
                orderType = "产品面价审批";
                break;
            // 35 and 36 reuse the opportunity approval title from code 6.
            case ConstantsType.categoryType35:
            case ConstantsType.categoryType36:
                orderType = "商机相关审批";
                break;
            case ConstantsType.categoryType37:
            case ConstantsType.categoryType38:
                orderType = "项目相关审批";
                break;
            case ConstantsType.categoryType39:
                orderType = "线上线下客户合并";
                break;

            case ConstantsType.categoryType40:
                orderType = "合同评审(产品包含超出折扣权限)";
                break;
            // This is the last case; every case breaks before the return and none assigns null, so
            // the result is never null.
            case ConstantsType.categoryType41:
            case ConstantsType.categoryType42:
            case ConstantsType.categoryType43:
                orderType = "公海池相关审批";
                break;

        }
        return orderType;
    }
}
