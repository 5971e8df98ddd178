/*
 * Top level of the remove-item reply: an error, a result and an int status. Each is set on its
 * own, with no check that only one of error and result is present.
 */
package com.soldavex.android.model.cart.removeitem;

public class RemoveItemResponse {
	
	private RemoveItemError error;
	private RemoveItemResult result;
	private int status;
	
	public void setError(RemoveItemError error) {
		this.error = error;
	}
	
	public void setResult(RemoveItemResult result) {
		this.result = result;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public RemoveItemError getError() {
		return error;
	}
	
	public RemoveItemResult getResult() {
		return result;
	}
	
	public int getStatus() {
		return status;
	}
}
