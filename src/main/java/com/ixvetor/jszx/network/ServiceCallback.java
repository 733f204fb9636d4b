package com.ixvetor.jszx.network;

import com.ixvetor.jszx.model.ServiceMsg;

/** 带对话框的服务调用任务的回调 */
public interface ServiceCallback<T> {

	/** 异步调用的实现方法 */
	ServiceMsg execute(T param);

	/** 调用完成的结果处理方法 */
	void onResult(ServiceMsg result);
	
}
