/*
 * RESTful request aimed at the "/yft/userface/hasFaceCertified" path, carrying a card number, a
 * person-type filter, a user id and a nickname along with the encoded open key.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class HasFaceCertifiedRequest extends Request4RESTful {
	private static String URL = "/yft/userface/hasFaceCertified";

	private String openKey;
	private String cardNo;// 卡号
	private String faceType;// 查询人员类型
	private String userid;//用户id
	private String nickname;//用户名称

	public HasFaceCertifiedRequest() {
		super.url = URL;
		this.openKey = OpenKeyUtils.getEncodedOpenKey();
		// Both settings are inherited switches set per instance; the card number, face type, user
		// id and nickname stay null until their setters are called.
		this.isWithHttps = false;
		this.setUseJsonStreamer(true);
	}

	public String getOpenKey() {
		return openKey;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getFaceType() {
		return faceType;
	}

	public void setFaceType(String faceType) {
		this.faceType = faceType;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
