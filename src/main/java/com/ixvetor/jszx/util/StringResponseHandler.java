/*
 * Turns an HTTP response body into a String for use with the Apache client's response-handler form
 * of execute. It decodes with the entity's declared charset, falling back to UTF-8 when none is
 * declared.
 */
package com.ixvetor.jszx.util;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

//response result convert to use string type result.
final class StringResponseHandler implements ResponseHandler<String> {    

	/**
	 * Returns null when the response has no entity, or when reading or decoding fails; in that
	 * case only the exception message is printed.
	 */
	private static String readBody(HttpResponse response) {    
		HttpEntity entity = response.getEntity();    
		String result = null;    
		try {    
			if (entity != null) {    
				String charset = EntityUtils.getContentCharSet(entity)== null ? "UTF-8" : EntityUtils.getContentCharSet(entity);    
				result = new String(EntityUtils.toByteArray(entity), charset);    
			}    
		}catch (Exception e) {    
			System.out.println(e.getMessage());    
		}    
		return result;    
	}    

    @Override
    public final String handleResponse(HttpResponse response) {
        return readBody(response);    
    } 
}
