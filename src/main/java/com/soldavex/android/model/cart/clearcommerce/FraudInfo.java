package com.soldavex.android.model.cart.clearcommerce;

/**
 * Fraud check result. The scores and result code are Strings, so thresholds or ordering need
 * parsing first. Compared as text, "10" sorts before "9".
 */
public class FraudInfo {

    private String fraudResult;

    private String fraudResultCode;

    private String orderScore;

    private StrategyList strategyList;

    private String totalScore;

    /**
     * Parameterized constructor
     *
     * @param fraudResult, fraudResultCode, orderScore, strategyList, totalScore
     */
    public FraudInfo(String fraudResult, String fraudResultCode, String orderScore, StrategyList strategyList, String totalScore) {
        super();
        // fraudResult, fraudResultCode and orderScore are adjacent String parameters, so swapping
        // them compiles without any warning.
        this.fraudResult = fraudResult;
        this.fraudResultCode = fraudResultCode;
        this.orderScore = orderScore;
        this.strategyList = strategyList;
        this.totalScore = totalScore;
    }

    /**
     * default constructor
     */
    public FraudInfo() {
        // Leaves every field null, strategyList included.
        super();
    }

    /**
     * @return the fraudResult
     */
    public String getFraudResult() {
        return fraudResult;
    }

    /**
     * @param fraudResult the fraudResult to set
     */
    public void setFraudResult(String fraudResult) {
        this.fraudResult = fraudResult;
    }

    /**
     * @return the fraudResultCode
     */
    public String getFraudResultCode() {
        return fraudResultCode;
    }

    /**
     * @param fraudResultCode the fraudResultCode to set
     */
    public void setFraudResultCode(String fraudResultCode) {
        this.fraudResultCode = fraudResultCode;
    }

    /**
     * @return the orderScore
     */
    public String getOrderScore() {
        return orderScore;
    }

    /**
     * @param orderScore the orderScore to set
     */
    public void setOrderScore(String orderScore) {
        this.orderScore = orderScore;
    }

    /**
     * @return the strategyList
     */
    public StrategyList getStrategyList() {
        return strategyList;
    }

    /**
     * @param strategyList the strategyList to set
     */
    public void setStrategyList(StrategyList strategyList) {
        this.strategyList = strategyList;
    }

    /**
     * @return the totalScore
     */
    public String getTotalScore() {
        return totalScore;
    }

    /**
     * @param totalScore the totalScore to set
     */
    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

}
