/*
 * Request model for the "InitPasswordRequest" namespace carrying a password string, set by the
 * caller, with the encoded open key filled in the constructor; no validation is done here.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class InitPasswordRequest extends Request {
	private String openKey;

	private String password;

	public InitPasswordRequest() {
		super.setNamespace("InitPasswordRequest");
		this.openKey = OpenKeyUtils.getEncodedOpenKey();
	}

	public String getOpenKey() {
		return openKey;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
