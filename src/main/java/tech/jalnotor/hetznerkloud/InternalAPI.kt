package tech.jalnotor.hetznerkloud

/**
 * Marks constructors that only this library calls; the module opts in through its compiler
 * arguments.
 */
@RequiresOptIn(message = "Internal to the library: reach the API classes through CloudClient.")
@Retention(AnnotationRetention.BINARY)
annotation class InternalAPI
