package services;

/** Preloads ads of one type; the ad SDK registers one per type in PreloaderRegistry. */
public class Preloader {
}
