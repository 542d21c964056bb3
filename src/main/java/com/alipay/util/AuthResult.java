/*
 * Takes resultStatus as is and, from the '&'-separated string under result, the text after
 * result_code=; either stays null when its key is missing.
 */
package com.alipay.util;

import java.util.Map;

/**
 * The result map of an Alipay authorisation: its status, and result_code out of the
 * "key=value&..." string under "result", with the quotes around values removed when asked.
 */
public class AuthResult
{
	private String resultStatus;
	private String resultCode;

	public AuthResult(Map<String, String> rawResult, boolean removeQuotes)
	{
		resultStatus = rawResult.get("resultStatus");
		String result = rawResult.get("result");
		if (result != null)
		{
			// For result a=1&result_code="x", resultCode is "x", or x with removeQuotes; a later
			// result_code pair overwrites an earlier one.
			for (String pair : result.split("&"))
			{
				if (pair.startsWith("result_code="))
				{
					resultCode = pair.substring("result_code=".length());
					if (removeQuotes)
					{
						resultCode = resultCode.replace("\"", "");
					}
				}
			}
		}
	}

	public String getResultStatus()
	{
		return resultStatus;
	}

	public String getResultCode()
	{
		return resultCode;
	}
}
