package cn.telvobex.feparks.model.protocol;

/** Reply of a registration or profile upload: it carries the logged-in user like a LoginResponse. */
public class RegisterResponse extends LoginResponse {
}
