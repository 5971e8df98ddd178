/*
 * Holds one order's summary as plain fields: an id, a total, a status with its description, and a
 * submitted date. Each field is written and read through a paired setter and getter with no
 * checks, and the object is Serializable so it can be passed whole between components.
 */
package com.soldavex.android.model.orders.orderlist;

import java.io.Serializable;

public class OrderListResult implements Serializable {
	
	private String status;
	/**
	 * Stored as a double, so a total such as 19.99 is held as the nearest binary value; round it
	 * when formatting.
	 */
	private double orderTotal;
	private String statusDescription;
	private String orderId;
	/**
	 * Kept as the raw text it was given; nothing here parses or validates it.
	 */
	private String submittedDate;
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	public void setOrderTotal(double orderTotal) {
		this.orderTotal = orderTotal;
	}
	
	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}
	
	public void setSubmittedDate(String submittedDate) {
		this.submittedDate = submittedDate;
	}
	
	public String getOrderId() {
		return this.orderId;
	}
	
	public double getOrderTotal() {
		return this.orderTotal;
	}
	
	public String getStatus() {
		return this.status;
	}
	
	public String getStatusDescription() {
		return this.statusDescription;

	}
	
	public String getSubmittedDate() {
		return this.submittedDate;
	}
}
