package com.lanvovo.openid;

/**
 * The user an OpenID/OAuth sign-in vouched for.
 */
public class OauthUser {

	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
