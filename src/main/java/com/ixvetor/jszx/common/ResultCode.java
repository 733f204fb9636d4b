/*
 * Named results for the integer codes the service exchanges with the app. fromCode turns a
 * received number into a constant, and getCode and getCodeText turn a constant back into a number
 * or its decimal text, each through its own switch table. Every value is written in the constant
 * and again in the switches, so adding or changing one means editing up to four places.
 */
package com.ixvetor.jszx.common;

public enum ResultCode {

	/**BASIC PARAMS*/
	
	/*service success*/
    SERVICE_SUCCESS(200),
    /*登录，客户端的session已过期，需要清空本地数据，调到登录界面*/
    SESSION_FAIL_ONE(-401),
    /*已有相同账号在另一台机器登录，需要清空本地数据，调到登录界面*/
    SESSION_FAIL_TWO(-402),
    /*用户已注销，需要清空本地数据，调到登录界面*/
    SESSION_FAIL_THREE(-403),
	/*service fail*/
    SERVICE_FAIL(-1),
    /*数据返回为空*/
    SERVICE_EMPTY(0),
    //异常
    EXCEPTION(1),
    //查询数据
	QUERY_DATA(2),
	//没有更多数据
	NOT_DATA(3),
	//没有网络
	NOT_NET(4),
	//数据排序
	SORT(5),
	/*服务器返回数据为  null*/
	NULL(-9999),
	//参数非法
	ILLEGAL(6),
	//上传成功
	UPLOAD_SUCCESS(201),
	//切换模式成功代码
    LOAD_MODE_SUCCESS(202),
    //回复详情成功代码
    REPLY_DETAILS_SUCCESS(203),
    //定位成功
    LOCATION__SUCCESS(206),
    //刷新操作
    REFRESH(204),
    //下载成功
    DOWNLOAD_SUCCESS(205),
    //下载失败
    DOWNLOAD_FAIL(-205),
    // SD卡异常
    SD_FAIL(-206),
    // 上传失败
    UPLOAD_FAIL(-201),
    // 上传取消
    UPLOAD_CANCEL(-202),
    //密码未设置
    PWD_NOTSET(-18),
	;    

    private int code;

    ResultCode(int code) {
        this.code = code;
    }

    /**
     * Unknown numbers fall to EXCEPTION, the same constant 1 maps to, so fromCode(404) and
     * fromCode(1) cannot be told apart; -9999 maps to NULL, the constant for a null reply from the
     * server.
     */
    public static ResultCode fromCode(int code) {
        switch (code) {
        //basic params
        case 200:
                return SERVICE_SUCCESS;
        case -18:
        	   return PWD_NOTSET;
        case 201:
            return UPLOAD_SUCCESS;
        case 202:
        	return LOAD_MODE_SUCCESS;
        case 203:
        	return REPLY_DETAILS_SUCCESS;
        case 204:
        	return REFRESH;
        case 205:
            return DOWNLOAD_SUCCESS;
        case 206:
    		return LOCATION__SUCCESS;	
        case -1:
            return SERVICE_FAIL;
        case 0:
            return SERVICE_EMPTY;
        case 1:
            return EXCEPTION;
        case -401:
            return SESSION_FAIL_ONE;
        case -402:
            return SESSION_FAIL_TWO;
        case -403:
            return SESSION_FAIL_THREE;
        case 2:
        	return QUERY_DATA;
        case 3:
        	return NOT_DATA;
        case 4:
        	return NOT_NET;
        case 5:
        	return SORT;
        case -9999:
        	return NULL;
        case 6:
        	return ILLEGAL;
        case -205:
        	return DOWNLOAD_FAIL;
        case -206:
        	return SD_FAIL;
        case -201:
        	return UPLOAD_FAIL;
        case -202:
    		return UPLOAD_CANCEL;
        default:
            return EXCEPTION;
        }
    }

    public int getCode() {
    	// EXCEPTION has no case and keeps this starting 1, as would any constant left out of the
    	// switch; for every constant fromCode(getCode()) returns it again, e.g. SD_FAIL gives -206
    	// and -206 gives SD_FAIL.
    	int code=1;
		switch (this) {
			//basic params
			case SERVICE_SUCCESS:
				code=200;
				break;
			case PWD_NOTSET:
				code=-18;
				break;
			case SERVICE_FAIL:
				code=-1;
				break;
			case SERVICE_EMPTY:
				code=0;
				break;
			//登录，客户端的session已过期，需要清空本地数据，调到登录界面
			case SESSION_FAIL_ONE:
				code=-401;
				break;
			//已有相同账号在另一台机器登录，需要清空本地数据，调到登录界面
			case SESSION_FAIL_TWO:
				code=-402;
				break;
			//用户已注销，需要清空本地数据，调到登录界面
			case SESSION_FAIL_THREE:
				code=-403;
				break;
			case QUERY_DATA:
				code=2;
				break;
				//无更多数据
			case NOT_DATA:
				code=3;
				break;
			case NOT_NET:
				code=4;
				break;
			case SORT:
				code=5;
				break;
			case NULL:
				code=-9999;
				break;
			case ILLEGAL:
				code=6;
				break;
			case UPLOAD_SUCCESS:
				code=201;
				break;
			case LOAD_MODE_SUCCESS:
				code=202;
				break;
			case REPLY_DETAILS_SUCCESS:
				code=203;
				break;
			case LOCATION__SUCCESS:
				code=206;	
				break;
			case REFRESH:
				code=204;
				break;
			case DOWNLOAD_SUCCESS:
				code=205;
				break;
			case DOWNLOAD_FAIL:
				code=-205;
				break;
			case SD_FAIL:
				code=-206;	
				break;
			case UPLOAD_FAIL:
				code=-201;
				break;
			case UPLOAD_CANCEL:
				code=-202;
				break;
			default:
				break;
		}
		return code;
    }
    
    public String getCodeText() {
    	// Gives the same number as getCode in decimal text, e.g. NULL gives "-9999"; the default
    	// "1" covers any constant missing from the switch.
    	String codeText="1";
		switch (this) {
			//basic params
			case SERVICE_SUCCESS:
				codeText="200";
				break;
			case PWD_NOTSET:
				codeText="-18";
				break;
			case SERVICE_FAIL:
				codeText="-1";
				break;
			case SERVICE_EMPTY:
				codeText="0";
				break;
			case EXCEPTION:
				codeText="1";
				break;
				//登录，客户端的session已过期，需要清空本地数据，调到登录界面
			case SESSION_FAIL_ONE:
				codeText="-401";
				break;
				//已有相同账号在另一台机器登录，需要清空本地数据，调到登录界面
			case SESSION_FAIL_TWO:
				codeText="-402";
				break;
				//用户已注销，需要清空本地数据，调到登录界面
			case SESSION_FAIL_THREE:
				codeText="-403";
				break;
			case QUERY_DATA:
				codeText="2";
				break;
				//无更多数据
			case NOT_DATA:
				codeText="3";
				break;
			case NOT_NET:
				codeText="4";
				break;
			case SORT:
				codeText="5";
				break;
			case NULL:
				codeText="-9999";
				break;
			case ILLEGAL:
				codeText="6";
				break;
			case UPLOAD_SUCCESS:
				codeText="201";
				break;
			case LOAD_MODE_SUCCESS:
				codeText="202";
				break;
			case REPLY_DETAILS_SUCCESS:
				codeText="203";
				break;
			case LOCATION__SUCCESS:
				codeText="206";
				break;
			case REFRESH:
				codeText="204";
				break;
			case DOWNLOAD_SUCCESS:
				codeText="205";
				break;
			case DOWNLOAD_FAIL:
				codeText="-205";
				break;
			case SD_FAIL:
				codeText="-206";	
				break;
			case UPLOAD_FAIL:
				codeText="-201";
				break;
			case UPLOAD_CANCEL:
				codeText="-202";
				break;
			default:
				break;
		}
		return codeText;
    }

    /**
     * Same as getCodeText, the code as the service sends it.
     */
    public String getServiceCode() {
    	return getCodeText();
    }
}
