package com.galvino.hardhittercharge.bean;

/**
 * Reply to the register call: only errorcode and message are read.
 */
public class RegisterBean extends RequestBean {
}
