package channel;

import messaging.BinaryMessenger;

/** The messenger that the keyboard channel is bound on. */
public class Messenger extends BinaryMessenger {
}
