/*
 * Empty package-private class with no fields, methods or behavior.
 */
package com.veldenex.millionaire.messages;

class ReservedMessageOne {
}
