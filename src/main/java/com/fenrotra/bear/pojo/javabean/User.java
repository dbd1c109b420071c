/*
 * Holds one account's fields: user id and token, phone and password, profile details, region ids,
 * third-party account ids, a QR code value, a tag list and two login flags. Each field has a plain
 * getter and setter with no checks or conversion, so the same object can carry a member record and
 * a saved login. Boxed fields stay null until set, while userLogin, being a primitive, starts
 * false.
 */
package com.fenrotra.bear.pojo.javabean;

import com.fenrotra.bear.pojo.magic.data.user.UserEditLikeClassItemData;

import java.io.Serializable;
import java.util.List;

/**
 * An account: the server's member record, and the app's saved login.
 */
public class User implements Serializable {
    private Integer userId;
    /**
     * The token is stored as given, and nothing here checks or refreshes it.
     */
    private String tokenId;
    private String phoneNumber;
    private String password;
    private String nickName;
    private String displayName;
    private String headPic;
    private String email;
    private Integer sex;//0 male, 1 female, 2 unset
    private String birthday;//yyyy-MM-dd
    private String profession;
    private String personalitySign;
    /**
     * pid, cid and did are separate ids, and nothing here checks that the city lies in the
     * province or the district in the city.
     */
    private Integer pid;//province
    private Integer cid;//city
    private Integer did;//district
    /**
     * wxOpenId, qqOpenId and microblogUid are independent fields; none is required, and any mix of
     * them may be set.
     */
    private String wxOpenId;
    private String qqOpenId;
    private String microblogUid;
    private String qrcode;
    /**
     * Returned as the same reference it was set with, so edits through getMemberTagList change
     * this user.
     */
    private List<UserEditLikeClassItemData> memberTagList;
    /**
     * Whether this saved account is the active one; set by BearApplication.saveLoginInfo.
     */
    private Boolean login;
    /**
     * True for a phone and password login, false for a third-party one.
     */
    private boolean userLogin;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * Takes any Integer, so values outside 0, 1 and 2, and null, are kept unchanged.
     */
    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * The yyyy-MM-dd form is not checked, so any string, empty or malformed, is kept as set.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getPersonalitySign() {
        return personalitySign;
    }

    public void setPersonalitySign(String personalitySign) {
        this.personalitySign = personalitySign;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Integer getDid() {
        return did;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getMicroblogUid() {
        return microblogUid;
    }

    public void setMicroblogUid(String microblogUid) {
        this.microblogUid = microblogUid;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public List<UserEditLikeClassItemData> getMemberTagList() {
        return memberTagList;
    }

    public void setMemberTagList(List<UserEditLikeClassItemData> memberTagList) {
        this.memberTagList = memberTagList;
    }

    /**
     * Boxed, unlike userLogin, so it reads null rather than false until set; test it with
     * Boolean.TRUE.equals rather than by unboxing.
     */
    public Boolean getLogin() {
        return login;
    }

    public void setLogin(Boolean login) {
        this.login = login;
    }

    /**
     * Primitive boolean, so the bean getter is isUserLogin rather than getUserLogin, and an
     * account never set to a phone login reads false.
     */
    public boolean isUserLogin() {
        return userLogin;
    }

    public void setUserLogin(boolean userLogin) {
        this.userLogin = userLogin;
    }
}
