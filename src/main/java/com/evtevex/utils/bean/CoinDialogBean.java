/*
 * Plain public-field holder for a dialog queue: the caller fills only the fields its dialogType
 * needs, and the rest stay null, zero or false.
 */
package com.evtevex.utils.bean;

import com.evtevex.utils.inter.AnyListener2;

import java.util.List;

/** One entry of DialogUtils' dialog queue; dialogType picks the dialog, the other fields feed it. */
public class CoinDialogBean {
    public int dialogType;
    public String money;
    public String feco;
    public String title;
    public String titleBold;
    public String describe;
    public String otherDescribe;
    public int cardNumber;
    public int slideType;
    public String intimacyNum;
    public String btnCancel;
    public String btnOk;
    public boolean cancelAble;
    public String imgUrl;
    public String imgJumpLink;
    public MonthCardInfo cardInfo;
    public List<SignInBean> signInBeanList;
    public SocketBeanTv socketBean;
    public OneKeySayBean oneKeySayBean;
    public RegisterPerfectBean registerPerfectBean;
    public RechargeGuideBean rechargeGuide;
    /**
     * Receives the DialogResultBean of a choice dialog; it stays null unless the caller sets it.
     */
    public AnyListener2<DialogResultBean> resultListener;
}
