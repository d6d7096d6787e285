package mnn.Android.api.data;

/** 账户的额外信息 */
public class AccountExtra {
}
