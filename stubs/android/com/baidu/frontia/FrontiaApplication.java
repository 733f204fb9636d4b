/* Stand-in for the Baidu Frontia SDK's FrontiaApplication (com.baidu.frontia): a plain Application;
 * there is no Baidu cloud service to start. */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
