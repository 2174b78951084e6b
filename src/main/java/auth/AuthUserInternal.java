package auth;

/**
 *
 * 验证用户内部抽象接口
 */
public interface AuthUserInternal extends AuthUserBase, AuthUserExtras {

}
