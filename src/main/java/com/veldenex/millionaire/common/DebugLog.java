package com.veldenex.millionaire.common;

/**
 * Both methods discard their arguments, so nothing passed here is logged.
 */
public class DebugLog
{	
	
    @SuppressWarnings("unused")
	public static void logInfo(String caller, String message) {
        // logging is a no-op
    }
    
    @SuppressWarnings("unused")
	public static void logDebug(String caller, String message) {
        // logging is a no-op
    }
}
