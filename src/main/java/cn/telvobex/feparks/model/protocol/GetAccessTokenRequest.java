/*
 * RESTful request whose constructor points the inherited url field at "getAccessToken"; the
 * encoded open key is filled by a field initializer, which runs before the constructor body.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetAccessTokenRequest extends Request4RESTful {
	private static String URL = "getAccessToken";

	private String openKey = OpenKeyUtils.getEncodedOpenKey();

	public GetAccessTokenRequest() {
		super.url = URL;
	}

	public String getOpenKey() {
		return openKey;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

}
