/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.selradex.isg.response;

public class EmptyResponse {
}
