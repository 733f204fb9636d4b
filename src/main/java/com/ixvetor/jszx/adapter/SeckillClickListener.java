/*
 * Handles a tap on a seckill row's action button. It records the offer on the adapter and in
 * MyApplication's static seckill and currentPage fields, then posts a REPLY_DETAILS_SUCCESS
 * message carrying the gift id to the adapter's handler.
 */
package com.ixvetor.jszx.adapter;

import android.os.Message;
import android.view.View;

import com.ixvetor.jszx.MyApplication;
import com.ixvetor.jszx.common.ResultCode;
import com.ixvetor.jszx.model.Seckill;

final class SeckillClickListener implements View.OnClickListener {
	final SeckillAdapter2 adapter;
	private final Seckill seckill;
	private final int position;

	SeckillClickListener(SeckillAdapter2 adapter, Seckill seckill,int position) {
		this.adapter = adapter;
		this.seckill = seckill;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		
		adapter.selectedSeckill = this.seckill;
		MyApplication.seckill = seckill;
		MyApplication.currentPage =  this.position;
		
		// Message.obtain reuses a pooled message rather than allocating a new one.
		Message message = Message.obtain();
		message.what = ResultCode.REPLY_DETAILS_SUCCESS.getCode();
		adapter.selectedSeckill.getSpikeTitle();
		message.obj  = adapter.selectedSeckill.getGiftId();
		adapter.handler.sendMessage(message);
	}

}
