package engine;

import messaging.BinaryMessenger;

/** The engine's messenger, that the spell-check channel is bound on. */
public class EngineMessenger extends BinaryMessenger {
}
