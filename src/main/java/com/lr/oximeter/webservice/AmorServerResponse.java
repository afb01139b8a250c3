/*
 * Carries one command's outcome back from AmorServerDataParse. netResult, actionResult and
 * errSrvCode come from createDefaultRes, and account, mail, password and accountVerified come from
 * the command-specific parsers. Every field is public and mutable, with no accessors.
 */
package com.lr.oximeter.webservice;

public class AmorServerResponse {

    //==========================================================================
    // 命令executor回復的網路狀況
    //==========================================================================
    public boolean netResult = false;
    //==========================================================================
    // 命令executor回復的命令結果
    //==========================================================================
    public boolean actionResult = true;

    //==========================================================================
    // command executor 執行結束狀況:
    // true-web command executor.只會傳回一次 false-web command executor仍在進行中.
    //==========================================================================
    public boolean doActionEnd = false;

    /**
     * AmorServerDataParse never sets this, so it stays 200 unless a caller assigns it.
     */
    public int httpResCode = 200;

    public String account = "";

    public boolean accountVerified = false;

    public boolean accountExisted = false;

    public boolean successToUploadData = false;

    public boolean needSetAccountData = false;

    public boolean doSignUpProcess = false;

    public int mailType = 0;

    /**
     * mail and password start as null, unlike account, which starts empty, so code reading them
     * from a failed or default response must allow for null.
     */
    public String mail;

    public String password;

    public boolean deviceParied = false;

    public String askDevID = "";

    public int devType = 0;

    public String defaultDashboard = "";

    public double sens = 0.0;

    public double o41Basic = 0.0;

    public Object others = null;

    //==========================================================================
    // 0-向SRV實施身分驗證 1-向SRV實施註冊
    //==========================================================================
    public int modeForUploadAcc = 0;

    /**
     * The SRV_RES_ values are ordinary instance fields rather than static constants, so each
     * response object carries its own copy; errSrvCode holds the reply's reason as a plain int
     * that can be matched against them.
     */
    public int SRV_RES_Ok = 0;

    public int SRV_RES_ERR_CMD = 101;
    public int SRV_RES_ERR_IDENTIFY = 102;
    public int SRV_RES_ERR_PARAMETER = 103;
    public int SRV_RES_ERR_CARID = 104;
    public int SRV_RES_ERR_IMEI = 105;

    public int SRV_RES_ACCOUNT_NOT_FOUND = 201;
    public int SRV_RES_ACCOUNT_EXISTS = 202;
    public int SRV_RES_CREATE_ACCOUNT_ERR = 203;
    public int SRV_RES_PWD_INVALID = 204;
    public int SRV_RES_GET_AVATAR_ERR = 205;
    public int SRV_RES_EVENTIDE_ERR = 206;
    public int SRV_RES_EMAIL_VERIFIY_HAS_EXPIRED = 207;
    public int SRV_RES_REQUEST_EMAIL_TYPE_ERR = 208;
    public int SRV_RES_SAVE_ACCOUNT_ERR = 209;
    public int SRV_RES_GENERATE_UNIQCODE_ERR = 210;
    public int SRV_RES_DEVICE_SEETING_ERR = 215;

    public int SRV_RES_DEV_IS_PAIRED_WITH_SOMEONE_ELSE = 301;
    public int SRV_RES_DEV_ID_PAIRED_WITH_THIS_ACCOUNT_EXACTLY = 302;
    public int SRV_RES_PAIR_ERR = 303;
    public int SRV_RES_DEPAIR_ERR = 304;
    public int SRV_RES_DEV_TYPE_ERR = 305;
    public int SRV_RES_DEV_IS_NOT_PAIRED_WITH_THIS_ACCOUNT = 306;

    public int SRV_RES_VD_DEL_DATA_ERROR = 404;

    public int SRV_RES_DATA_EXIST = 1062;

    public int cmdID;

    /**
     * This stays 0 when state is anything other than N, and is also 0 when a failed reply has no
     * reason.
     */
    public int errSrvCode = 0;

    public String web_Language =  "zh_TW";
}
