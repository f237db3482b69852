/*
 * Single-method contract for work run against a JellyChat Thrift client with given client details,
 * returning a typed result or throwing TException.
 */
package com.jalromex.popjam.server.new_structure.contracts;

import com.jalromex.jellychat.ClientDetails;
import com.jalromex.jellychat.JellyChat;

import org.apache.thrift.TException;

public interface ThriftCall<T> {
    public T execute(ClientDetails clientDetails, JellyChat.Client client) throws TException;
}
