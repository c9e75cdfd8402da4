package com.talvilia.util;

/**
 * Result callback used by ConversionUtil.
 */
public interface Callable<V> {

	//on sucess
	public void onSuccess(V done);
	
	//on fail
	public void onFailure(Throwable cause);
	
}
