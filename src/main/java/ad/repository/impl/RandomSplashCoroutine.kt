package ad.repository.impl

/**
 * Sends an empty parameter map; the request carries no parameters.
 */
internal suspend fun RandomSplashCoroutine(repository: AdRepositoryImpl): Any? {
    return repository.getApiService().getRandomSplash(HashMap())
}
