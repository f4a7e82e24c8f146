/*
 * Names the type of a remote config entry's value: number, string, boolean or undefined.
 */
package com.obsalio.data

enum class RemoteConfigEntryType { NUMBER, STRING, BOOLEAN, UNDEFINED }
